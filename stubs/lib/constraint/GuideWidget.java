// Stand-in for ConstraintLayout core's Guideline widget.
package constraint;

public class GuideWidget extends ConstraintWidget {
}

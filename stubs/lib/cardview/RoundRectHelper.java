// Stand-in for AndroidX CardView's padding rules: the room a card's shadow and corners take.
package cardview;

public final class RoundRectHelper {
    private static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float calculateVerticalPadding(float maxElevation, float radius, boolean addPaddingForCorners) {
        return (float) (maxElevation * 1.5f + (addPaddingForCorners ? (1.0d - COS_45) * radius : 0.0d));
    }

    public static float calculateHorizontalPadding(float maxElevation, float radius, boolean addPaddingForCorners) {
        return (float) (maxElevation + (addPaddingForCorners ? (1.0d - COS_45) * radius : 0.0d));
    }
}

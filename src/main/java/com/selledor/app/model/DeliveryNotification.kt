/*
 * Holds one delivery notification, with optional pay, distance, address and per-km figures, and
 * maps its platform key to a display name and an emoji marker.
 */
package com.selledor.app.model

/**
 * id and timestamp both default to the current millis, so objects built in the same millisecond
 * share an id unless one is passed.
 */
data class DeliveryNotification(
    val id: Long = System.currentTimeMillis(),
    val platform: String,
    val packageName: String,
    val title: String,
    val text: String,
    val estimatedPay: Double? = null,
    val estimatedDistance: Double? = null,
    val pickupAddress: String? = null,
    val deliveryAddress: String? = null,
    val payPerKm: Double? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val raw: String = "",
) {
    /**
     * Unknown platform keys show the key itself.
     */
    val platformLabel: String
        get() = when (platform) {
            "rappi" -> "Rappi"
            "ifood" -> "iFood"
            "uber_eats" -> "Uber Eats"
            "didi_food" -> "DiDi Food"
            "pedidosya" -> "PedidosYa"
            "whatsapp" -> "WhatsApp"
            else -> platform
        }

    /**
     * Unknown keys get the generic package emoji.
     */
    val platformIcon: String
        get() = when (platform) {
            "rappi" -> "🟠"
            "ifood" -> "🟥"
            "uber_eats" -> "🟢"
            "didi_food" -> "🟡"
            "pedidosya" -> "🔴"
            "whatsapp" -> "💬"
            else -> "📦"
        }
}

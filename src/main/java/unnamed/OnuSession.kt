package unnamed

import com.android.system.nexus_isp.data.model.Plan

/**
 * The state of the ONU provisioning form (the new subscriber's data that the technician sends to
 * the supervisor), with only the members its screens read so far: whether it is loading or
 * sending, the subscriber's names, document, phone, zone, chosen plan and IP, the GPS position,
 * and the plans to choose from. Java reads the fields directly.
 */
data class OnuSession(
    @JvmField val isLoading: Boolean = false,
    @JvmField val isSending: Boolean = false,
    @JvmField val firstName: String? = null,
    @JvmField val lastName: String? = null,
    @JvmField val idNumber: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val zone: String? = null,
    @JvmField val planId: String? = null,
    @JvmField val ip: String? = null,
    @JvmField val latitude: String? = null,
    @JvmField val longitude: String? = null,
    @JvmField val plans: List<Plan> = emptyList(),
)

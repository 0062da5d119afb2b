package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import java.io.IOException
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** A device that answered the LAN scan. */
data class ScannedDevice(val ip: String, val hostname: String)

/**
 * The LAN scan: every address 1 to 254 of the device's Wi-Fi /24 is probed, [SCAN_PARALLELISM]
 * at a time, and the ones that answer are listed with their host name. Without a Wi-Fi address
 * the scan fails with a message saying so.
 */
class ScanBlock(private val context: Context) : suspend () -> List<ScannedDevice> {
    override suspend fun invoke(): List<ScannedDevice> {
        val local = wifiAddress() ?: throw IllegalStateException("Sin Wi-Fi: conecta el equipo a la red local para escanearla")
        val prefix = local.substringBeforeLast('.') + "."
        val io = Dispatchers.IO.limitedParallelism(SCAN_PARALLELISM)
        return coroutineScope {
            (1..254).map { n -> async(io) { probe(prefix + n) } }.awaitAll().filterNotNull()
        }
    }

    /** The device's IPv4 address on Wi-Fi, or null when it has none. */
    @Suppress("DEPRECATION")
    private fun wifiAddress(): String? {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        // WifiInfo gives the address as an int in network (little-endian) byte order; 0 is none.
        val ip = wifi.connectionInfo?.ipAddress ?: 0
        if (ip == 0) return null
        return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
    }

    private fun probe(ip: String): ScannedDevice? = try {
        val address = InetAddress.getByName(ip)
        if (address.isReachable(TIMEOUT_MS)) ScannedDevice(ip, address.canonicalHostName) else null
    } catch (e: IOException) {
        null
    }

    private companion object {
        const val SCAN_PARALLELISM = 32
        const val TIMEOUT_MS = 1_000
    }
}

/*
 * Serializes ReleaseIpRequest as a JSON object with the string keys vlan_id and ip, sharing one
 * String adapter for both. fromJson accepts the keys in any order, skips unknown ones, and
 * constructs the request only once both have been seen with non-null values. A missing key throws
 * after endObject, and a null value throws as soon as it is read. toJson writes vlan_id first,
 * then ip.
 */
package com.android.system.nexus_isp.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReleaseIpRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReleaseIpRequest>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is vlan_id and 1 is ip.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vlan_id", "ip")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vlanId")

    override fun fromJson(reader: JsonReader): ReleaseIpRequest {
        var vlanId: String? = null
        var ip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> vlanId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vlanId", "vlan_id", reader)
                1 -> ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ReleaseIpRequest(
            vlanId = vlanId ?: throw Util.missingProperty("vlanId", "vlan_id", reader),
            ip = ip ?: throw Util.missingProperty("ip", "ip", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReleaseIpRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("vlan_id"); stringAdapter.toJson(writer, value_.vlanId)
        writer.name("ip"); stringAdapter.toJson(writer, value_.ip)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReleaseIpRequest)"
}

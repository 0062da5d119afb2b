/*
 * An IOException that also carries a numeric status code.
 */
package com.android.system.nexus_isp.data.remote

import java.io.IOException

class ServerErrorException(message: String, val code: Int) : IOException(message)

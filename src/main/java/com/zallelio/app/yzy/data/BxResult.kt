/*
 * Generic response wrapper pairing an optional status code with an optional payload.
 */
package com.zallelio.app.yzy.data

class BxResult<T>(val metaInfo: MetaInfo?, val data: T?)

class MetaInfo(val code: Int)

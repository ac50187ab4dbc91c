/*
 * Declares one Retrofit GET call whose result is a BxResult wrapping a String.
 */
package com.zallelio.app.yzy.data

import retrofit2.http.GET

interface ApiService {
    @GET("api/getPage.json")
    suspend fun getPage(): BxResult<String>
}

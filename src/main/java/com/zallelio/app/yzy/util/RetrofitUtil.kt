/*
 * Builds a Gson-backed Retrofit ApiService from baseUrl. Because baseUrl is read again on every
 * api() call, a reassigned value applies to later calls.
 */
package com.zallelio.app.yzy.util

import com.zallelio.app.yzy.data.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitUtil {
    // Tests point this at a local server.
    var baseUrl = "http://app.site.example/"

    fun api(): ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

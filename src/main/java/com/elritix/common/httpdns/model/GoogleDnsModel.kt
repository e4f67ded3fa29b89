/*
 * Maps a JSON object with capitalised keys Status, TC, RD, RA, AD, CD, Question, Answer and
 * Comment; both Question and Answer entries parse as AnswerModel, and every field takes a default
 * when absent.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
    @Json(name = "Status")
    val status: Int = 0,
    @Json(name = "TC")
    val tc: Boolean = false,
    @Json(name = "RD")
    val rd: Boolean = false,
    @Json(name = "RA")
    val ra: Boolean = false,
    @Json(name = "AD")
    val ad: Boolean = false,
    @Json(name = "CD")
    val cd: Boolean = false,
    @Json(name = "Question")
    val question: List<AnswerModel> = emptyList(),
    @Json(name = "Answer")
    val answer: List<AnswerModel> = emptyList(),
    @Json(name = "Comment")
    val comment: String = "",
)

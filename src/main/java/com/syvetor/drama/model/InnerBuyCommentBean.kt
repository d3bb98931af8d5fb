package com.syvetor.drama.model

/** One user comment shown on the membership purchase page. */
class InnerBuyCommentBean(
    val headResId: Int,
    val name: String,
    val comment: String,
    val time: String
)

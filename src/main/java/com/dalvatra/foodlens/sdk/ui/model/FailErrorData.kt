/*
 * Carries a failure's type, numeric code and message, defaulting to empty strings and code -1.
 */
package com.dalvatra.foodlens.sdk.ui.model

class FailErrorData(
    var type:String = "",
    var code:Int = -1,
    var message:String = ""
)

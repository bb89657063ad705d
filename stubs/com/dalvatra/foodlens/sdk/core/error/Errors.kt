// Stand-in for the FoodLens core SDK (not available here): the errors a request can fail with.
package com.dalvatra.foodlens.sdk.core.error

open class BaseError(message: String) : Exception(message)

class BadRequestError(message: String) : BaseError(message)

class ImageDecodingError(message: String) : BaseError(message)

class InvalidApplicationError(message: String) : BaseError(message)

class InvalidServerResponseError(message: String) : BaseError(message)

class InvalidTokenError(message: String) : BaseError(message)

class QuotaLimitExceedError(message: String) : BaseError(message)

class ServerNotWokError(message: String) : BaseError(message)

class SettingError(message: String) : BaseError(message)

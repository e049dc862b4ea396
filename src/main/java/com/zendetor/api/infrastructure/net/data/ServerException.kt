package com.zendetor.api.infrastructure.net.data

import com.zendetor.base.data.ErrorInfo

/** Thrown when a chain service answers with an [error] instead of a result. */
class ServerException(val error: ErrorInfo) : Exception(error.message)

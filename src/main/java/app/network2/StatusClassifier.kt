package app.network2

object StatusClassifier {
    /**
     * Ranges are inclusive and together span 100 to 599; anything else, including the -1 default
     * of HttpResponse, maps to UNDEFINED. So 302 gives REDIRECTION, 600 gives UNDEFINED.
     */
    fun classify(statusCode: Int) = when (statusCode) {
        // An informational response indicates that the request was received and
        // understood. It is issued on a provisional basis while request processing continues.
        in 100..199 -> { StatusCategory.INFORMATIONAL }
        // This class of status code indicates that the client's
        // request was successfully received, understood, and accepted.
        in 200..299 -> { StatusCategory.SUCCESS }
        // This class of status code indicates that further action needs to be
        // taken by the user agent in order to fulfill the request.
        in 300..399 -> { StatusCategory.REDIRECTION }
        // The request contains bad syntax or cannot be fulfilled
        in 400..499 -> { StatusCategory.CLIENT_ERROR }
        // The request is valid but the server failed while accomplishing the task.
        in 500..599 -> { StatusCategory.SERVER_ERROR }
        // Any code outside the known status classes
        else -> { StatusCategory.UNDEFINED }
    }
}

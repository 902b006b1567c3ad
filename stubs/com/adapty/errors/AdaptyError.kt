// Stand-in for the Adapty SDK: the error its calls answer with.
package com.adapty.errors

class AdaptyError(message: String) : Exception(message)

package com.brimelin.babyname.model

/**
 * One alphabet tile: the letter and its number, which is the names' bType.
 */
class AlphabetViewModel {
    var name: String? = null
    var number: String? = null
}

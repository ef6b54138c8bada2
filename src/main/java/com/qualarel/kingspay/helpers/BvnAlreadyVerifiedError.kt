package com.qualarel.kingspay.helpers

/**
 * The server reports that the user's BVN is already verified.
 */
object BvnAlreadyVerifiedError : AlreadyVerifiedError

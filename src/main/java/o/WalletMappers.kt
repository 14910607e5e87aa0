package o

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.apollographql.apollo.api.Input
import com.alralin.graphql.type.OrderTypeEnum

fun Wallet.toGraphqlWallet(): com.alralin.graphql.type.Wallet {
    // Any wallet without an explicit branch becomes UNKNOWN__ instead of failing.
    return when (this) {
        Wallet.AMAZONPAY -> com.alralin.graphql.type.Wallet.AMAZONPAY
        Wallet.PAYTM -> com.alralin.graphql.type.Wallet.PAYTM
        Wallet.MOBIKWIK -> com.alralin.graphql.type.Wallet.MOBIKWIK
        // The GraphQL names differ here: PHONEPE maps to PHONEPE_WALLET and ALRALIN to
        // ALRALIN_WALLET.
        Wallet.PHONEPE -> com.alralin.graphql.type.Wallet.PHONEPE_WALLET
        Wallet.ALRALIN -> com.alralin.graphql.type.Wallet.ALRALIN_WALLET
        else -> com.alralin.graphql.type.Wallet.UNKNOWN__
    }
}

fun KycInfo.toKycInfo(): KYCInfo {
    return KYCInfo(
        Input.absent(), Input.absent(),
        firstName,
        lastName,
        dateOfBirth,
        pan
    )
}

fun WalletOrderType.toOrderTypeEnum(): OrderTypeEnum {
    // Only CREDIT and DEBIT have counterparts; anything else becomes UNKNOWN__.
    return when (this) {
        WalletOrderType.CREDIT -> OrderTypeEnum.CREDIT
        WalletOrderType.DEBIT -> OrderTypeEnum.DEBIT
        else -> OrderTypeEnum.UNKNOWN__
    }
}

/** Only PhonePe's wallet says whether it can pay: when it can debit or top up; the other wallets always can. */
fun Wallet.isTransactionPossible(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    this != Wallet.PHONEPE || debitPossible || topupPossible

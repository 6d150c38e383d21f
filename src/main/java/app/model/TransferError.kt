package app.model

/**
 * A failed bonus transfer, as the bonuses view model's eTransferError carries it.
 */
class TransferError

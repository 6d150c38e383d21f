package usecase

import common.BecomeDriverRepository

/**
 * The become-a-driver use case over its repository.
 */
class BecomeDriverUseCase(val repository: BecomeDriverRepository)

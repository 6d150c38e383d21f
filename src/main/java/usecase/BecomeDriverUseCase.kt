package usecase

import data.BecomeDriverRepositoryImpl

/**
 * The become-a-driver use case over its repository.
 */
class BecomeDriverUseCase(val repository: BecomeDriverRepositoryImpl)

package app.di

import bralevo.DataMatrixRefMapper

class BraleVoModule {

    /**
     * Returns the DataMatrixRefMapper object itself, which is one shared instance.
     */
    fun provideDataMatrixRefMapper(): DataMatrixRefMapper = DataMatrixRefMapper
}

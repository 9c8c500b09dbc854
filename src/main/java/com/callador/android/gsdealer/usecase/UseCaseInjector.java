/*
 * Wires collaborators into a UseCase from outside it: each static method takes one UseCase and
 * stores one dependency straight into one of its fields. The dependencies are several service
 * APIs, a connectivity checker and a TokenUseCase. Nothing is checked before the write, so a null
 * argument is stored as given, and a later call replaces the earlier value. These fields are
 * written directly from another class, so they cannot be private in UseCase.
 */
package com.callador.android.gsdealer.usecase;

/**
 * Each static method declares its own Type and Params, so it accepts a UseCase of any
 * parameterization and needs no instance of this class.
 */
public final class UseCaseInjector<Type, Params>    {
/**
 * Every setter writes a distinct field, so calling them in any order gives the same result.
 */
public static <Type,Params> void setAutomotiveServiceApi(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance, com.callador.android.gsdealer.core.interactor.api.AutomotiveServiceApi automotiveServiceApi){instance.automotiveServiceApi=automotiveServiceApi;}public static<Type,Params>
void setAvsServiceApi(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.core.interactor.api.AvsServiceApi avsServiceApi ){instance.avsServiceApi =avsServiceApi ;}public static<Type,Params>
void setDeviceOrderApi(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.core.interactor.api.DeviceOrderApi deviceOrderApi ){instance.deviceOrderApi =deviceOrderApi ;}public static<Type,Params>
void setNSpireApi(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.core.interactor.api.NSpireApi nSpireApi     ){instance.nSpireApi     =nSpireApi     ;}public static<Type,Params>
void setNetworkHandler(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.core.network.ConnectivityChecker networkHandler  ){instance.networkHandler  =networkHandler  ;}public static<Type,Params>
void setPlatformVinDecoderApi(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.core.interactor.api.PlatformVinDecoderApi platformVinDecoderApi)
{instance.platformVinDecoderApi=platformVinDecoderApi;}public static<Type,Params>
void setTokenUseCase(com.callador.android.gsdealer.usecase.UseCase<Type,Params> instance,com.callador.android.gsdealer.usecase.TokenUseCase tokenUseCase){instance.tokenUseCase=tokenUseCase;}
}

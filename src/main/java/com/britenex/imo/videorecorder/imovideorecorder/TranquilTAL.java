/*
 * Ad listener whose callbacks all do nothing, so subclasses override only the events they need;
 * TranquilMA overrides load and load failure.
 */
package com.britenex.imo.videorecorder.imovideorecorder;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class TranquilTAL extends AdListener {
    private Context mContext;

    public TranquilTAL(Context context){
        mContext = context;
    }

    @Override
    public void onAdClosed(){

    }

    @Override
    public void onAdFailedToLoad(int errorCode){

    }

    @Override
    public void onAdLeftApplication(){

    }

    @Override
    public void onAdLoaded(){

    }

    @Override
    public void onAdOpened(){

    }
}

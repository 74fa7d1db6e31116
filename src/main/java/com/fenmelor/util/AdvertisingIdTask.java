/*
 * Fetches the Google advertising id on a worker thread and stores it in SPUtils under
 * GOOGLE_AD_ID. doInBackground returns the id and AsyncTask then hands it to onPostExecute on the
 * main thread, so the write always follows the lookup.
 */
package com.fenmelor.util;

import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.SPUtils;

import java.io.IOException;

public class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    @Override
    protected String doInBackground(Void... params) {
        AdvertisingIdClient.Info advertisingIdInfo = null;

        String id = null;

        try {
            // Any of the three Play services failures leaves the info null, so id stays null and
            // null is what reaches onPostExecute.
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppUtils.getContext());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        if (advertisingIdInfo != null) {
            try {
                id = advertisingIdInfo.getId();
                LogUtils.i("adid",id);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        return id;
    }

    @Override
    protected void onPostExecute(String id) {
        SPUtils.getInstance().put("GOOGLE_AD_ID", id);
    }
}

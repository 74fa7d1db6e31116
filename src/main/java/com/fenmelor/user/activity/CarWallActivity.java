/*
 * Shows the car wall screen by inflating its layout; nothing else happens here.
 */
package com.fenmelor.user.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelor.room.R;

public class CarWallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_wall);

    }
}

/*
 * An activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.britenex.imo.videorecorder.imovideorecorder;

import android.support.v7.app.AppCompatActivity;

public class TranquilRA extends AppCompatActivity {
}

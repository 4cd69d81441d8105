/*
 * An empty Activity subclass that adds no behaviour of its own.
 */
package com.quavaria.plantesmedicinales

import android.app.Activity

class MainActivity : Activity()

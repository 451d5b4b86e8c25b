// Stand-in for the ad SDK's error, handed to onNoAD; the app reads nothing from it.
package com.qq.e.comm.util;

public class AdError {
}

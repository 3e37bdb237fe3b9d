/*
 * Rounds to a given number of decimal places by scaling with 10^places, rounding to a whole number
 * and scaling back. Negative places count as 0. For example, 3.14159 with 2 places gives 314 and
 * so 3.14.
 */
package com.fentenex.calcproject;

class MathOperation {
    static double round(double value, int places) {
        if (places < 0) {
            places = 0;
        }
        long factor = (long) Math.pow(10, places);
        long tmp = Math.round(value * factor);
        return (double) tmp / factor;
    }

    static float round(float value, int places) {
        if (places < 0) places = 0;
        long factor = (long) Math.pow(10, places);

        long tmp = Math.round(value * factor);

        return (float) tmp / factor;
    }
}

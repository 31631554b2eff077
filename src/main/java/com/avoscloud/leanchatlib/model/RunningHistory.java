/*
 * Empty class with no fields or methods.
 */
package com.avoscloud.leanchatlib.model;

public class RunningHistory {
}

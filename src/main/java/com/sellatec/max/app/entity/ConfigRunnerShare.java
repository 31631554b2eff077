package com.sellatec.max.app.entity;

/**
 * The running-record share text (config "runnerShareConfig"); it has the fields of ConfigInvite.
 */
public class ConfigRunnerShare extends ConfigInvite {
}

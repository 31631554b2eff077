package com.sellatec.max.app.inject;

/**
 * A placeholder class.
 *
*/
class Placeholder {
}

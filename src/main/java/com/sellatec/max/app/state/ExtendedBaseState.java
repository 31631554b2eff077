package com.sellatec.max.app.state;

/**
 * 扩展的{@link BaseState}接口
 * 
 */
public interface ExtendedBaseState extends BaseState {

}

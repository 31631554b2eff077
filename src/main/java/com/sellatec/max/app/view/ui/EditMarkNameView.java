package com.sellatec.max.app.view.ui;

/**
 * description: 编辑备注名的视图接口
 */
public interface EditMarkNameView extends UserParamsView {
}

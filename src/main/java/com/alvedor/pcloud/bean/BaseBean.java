/*
 * Serializable root for data models; it declares no fields of its own.
 */
package com.alvedor.pcloud.bean;

import java.io.Serializable;

/**
 * 数据模型的基类
 */
public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}

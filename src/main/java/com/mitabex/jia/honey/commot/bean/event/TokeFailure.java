package com.mitabex.jia.honey.commot.bean.event;

// token失效
public class TokeFailure {
}

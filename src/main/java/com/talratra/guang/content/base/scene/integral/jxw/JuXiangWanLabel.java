package com.talratra.guang.content.base.scene.integral.jxw;

/**
 * 聚享玩积分墙的展示模块
 */
public class JuXiangWanLabel {
}

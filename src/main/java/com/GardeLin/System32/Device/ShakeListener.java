package com.GardeLin.System32.Device;

/**
 * 摇一摇监听（MainTabActivity 只声明了该类型的字段）
 */
public class ShakeListener {
}

/*
 * Content SDK module, built on NativeInitializer, that reports the fixed code 3001 and a name
 * decoded on each call.
 */
package com.talratra.guang.content.base;

import unnamed.ContentSdk;
import unnamed.NativeInitializer;
import unnamed.StringDecoder;

/**
 * 内容SDK基础模块，定义模块的整数编号和名称。
 */
public final class ContentBaseModule extends NativeInitializer implements ContentSdk {
    @Override
    public int getCode() {
        return 3001;
    }

    @Override
    public String codeName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

/*
 * String constants naming content platforms. Each is computed by StringDecoder.decode when the
 * type is initialized, so none is a compile-time constant usable as a switch case label.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatform {

    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});

    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});


    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});

    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});


}

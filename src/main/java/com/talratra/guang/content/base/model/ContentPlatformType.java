/*
 * Two string constants, SCENE and CONTENT, computed by StringDecoder.decode at initialization
 * rather than written as literals.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

public @interface ContentPlatformType {

    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

}

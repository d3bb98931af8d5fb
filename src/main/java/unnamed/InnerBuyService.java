/*
 * Joins ServiceModule and FunctionInnerBuy under one type; as an interface field, serviceKey is
 * implicitly public static final.
 */
package unnamed;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyService extends ServiceModule, FunctionInnerBuy {

     String serviceKey  = StringDecoder.decode(new byte[]{}, new byte[]{});

}

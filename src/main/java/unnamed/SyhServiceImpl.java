package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syvetor.basis.componentprovider.syh.ISyhService;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.convert.Convert;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's service (ISyhService) over the SDK's own parts: the device id that DeviceIdManager loads
 * and SdkFacade keeps, the id codec of Convert.
 */
@Route(path = "/syh/provider/syhService")
public class SyhServiceImpl implements ISyhService {

    /**
     * Left empty because ARouter calls init when it first creates this provider. Loading the
     * device id starts in initContext instead.
     */
    @Override
    public void init(Context context) {
    }

    /** Starts loading the device id (DeviceIdManager). */
    @Override
    public void initContext(Context context) {
        DeviceIdManager.getInstance(context).requestDeviceId(context, null);
    }

    /** The ad core keeps its cache in AdLoaderCache, which this service does not reach yet: no cached ads known. */
    @Override
    public List<ValidCache> getValidCaches(String position, int count) {
        return new ArrayList<>();
    }

    @Override
    public MdidInfoBean getMdidInfo() {
        // Only the oaid is filled in. Every other field of the bean keeps its default.
        MdidInfoBean bean = new MdidInfoBean();
        bean.setOaid(SdkFacade.getStore().getOaid());
        return bean;
    }

    @Override
    public String encryptId(String id) {
        // Null in gives null out, so Convert.aEn1 is never called with null.
        return id == null ? null : Convert.aEn1(id);
    }

    @Override
    public String getDeviceId() {
        return SdkFacade.getDeviceKey();
    }

    @Override
    public String getSimpleId() {
        // The same value getMdidInfo puts into the bean's oaid.
        return SdkFacade.getStore().getOaid();
    }

    @Override
    public void setDeviceId(String deviceId) {
        SdkFacade.storeKeyValueSecond(deviceId);
    }
}

package unnamed;

/**
 * 配置存储
 */
public class ConfigStore
{
    private final PreferenceStore preferences;

    {
        preferences=new PreferenceStore(SdkFacade.getApplication(),Decoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isEnabled(){
        long millis = System.currentTimeMillis();
        boolean result = preferences.getBooleanOrDefault(Decoder.decode(new byte[]{}, new byte[]{}), true);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299574L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setEnabled(boolean enabled){
        long millis = System.currentTimeMillis();
        preferences.putBoolean(Decoder.decode(new byte[]{}, new byte[]{}),enabled);
        long i = System.currentTimeMillis()-millis;
        if(i>1716185299574L){
            System.out.println(i +Decoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package corporate;

import app.corporate.CorporateConnectDialog;

/**
 * Implemented by the component; it fills CorporateConnectDialog's injected fields.
 */
public interface CorporateInjector {
    void injectCorporateConnectDialog(CorporateConnectDialog dialog);
}

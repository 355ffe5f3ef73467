package com.garlebex.qymerchant.domain;

/**
 * The fields read from a bank card photo by the OCR service; JsonResponseParser fills them by hand.
 */
public class OCRBankCardModel {
    /**
     * Only bankCardNO has a getter; the other fields are set but never read back here.
     */
    private String bankCardName;
    private String bankCardNO;
    private String bankCardType;
    private String bankCode;
    private String bankName;

    public String getBankCardNO() {
        return bankCardNO;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public void setBankCardNO(String bankCardNO) {
        this.bankCardNO = bankCardNO;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}

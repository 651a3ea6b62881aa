// Stand-in for the maker's library: the server's currencies and their chat icons (picture tokens).
package su.ixneren.lib.handlers.currency;

public class CurrencyHandler {

    public static class Currency {

        private final String chatIcon;

        Currency(String chatIcon) {
            this.chatIcon = chatIcon;
        }

        public String getChatIcon() {
            return chatIcon;
        }
    }

    private static final Currency GOLD = new Currency("${gold}"), RUB = new Currency("${rub}");

    public static Currency getGoldCurrency() {
        return GOLD;
    }

    public static Currency getRubCurrency() {
        return RUB;
    }
}

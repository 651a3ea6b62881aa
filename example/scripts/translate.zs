// A script as the script host runs it: a translation line for a key that the server sends.
su.ixneren.translate.add("shop.greeting", "Добро пожаловать в магазин!");

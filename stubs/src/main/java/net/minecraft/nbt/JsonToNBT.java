// Stand-in for Minecraft 1.7.10's JsonToNBT: parses the game's NBT text into tags.
package net.minecraft.nbt;

public class JsonToNBT {

    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTBase func_150315_a(String text) throws NBTException {
        JsonToNBT parser = new JsonToNBT(text.trim());
        NBTBase tag = parser.value();
        if (parser.pos != parser.text.length()) {
            throw new NBTException("Unexpected text after the tag at " + parser.pos + ": " + text);
        }
        return tag;
    }

    private char peek() throws NBTException {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
        if (pos >= text.length()) throw new NBTException("Unexpected end of " + text);
        return text.charAt(pos);
    }

    private void expect(char c) throws NBTException {
        if (peek() != c) throw new NBTException("Expected '" + c + "' at " + pos + " in " + text);
        pos++;
    }

    private String token() throws NBTException {
        if (peek() == '"') {
            StringBuilder sb = new StringBuilder();
            for (pos++; pos < text.length() && text.charAt(pos) != '"'; pos++) {
                if (text.charAt(pos) == '\\' && pos + 1 < text.length()) pos++;
                sb.append(text.charAt(pos));
            }
            expect('"');
            return sb.toString();
        }
        int start = pos;
        while (pos < text.length() && ",:]}".indexOf(text.charAt(pos)) < 0) pos++;
        return text.substring(start, pos).trim();
    }

    private NBTBase value() throws NBTException {
        char c = peek();
        if (c == '{') {
            pos++;
            NBTTagCompound compound = new NBTTagCompound();
            while (peek() != '}') {
                String key = token();
                expect(':');
                compound.func_74782_a(key, value());
                if (peek() == ',') pos++;
                else if (peek() != '}') throw new NBTException("Expected ',' or '}' at " + pos + " in " + text);
            }
            pos++;
            return compound;
        }
        // Always a list tag; the game's parser reads a bracketed run of only integers as an int
        // array tag.
        if (c == '[') {
            pos++;
            NBTTagList list = new NBTTagList();
            while (peek() != ']') {
                int start = pos;
                if (!token().matches("\\d+") || peek() != ':') pos = start;
                else pos++;
                list.func_74742_a(value());
                if (peek() == ',') pos++;
                else if (peek() != ']') throw new NBTException("Expected ',' or ']' at " + pos + " in " + text);
            }
            pos++;
            return list;
        }
        if (c == '"') {
            return new NBTTagString(token());
        }
        String token = token();
        try {
            if (token.matches("[-+]?\\d+[bB]")) return new NBTBase.NBTPrimitive(1, Byte.parseByte(token.substring(0, token.length() - 1)));
            if (token.matches("[-+]?\\d+[sS]")) return new NBTBase.NBTPrimitive(2, Short.parseShort(token.substring(0, token.length() - 1)));
            if (token.matches("[-+]?\\d+")) return new NBTBase.NBTPrimitive(3, Integer.parseInt(token));
            if (token.matches("[-+]?\\d+[lL]")) return new NBTBase.NBTPrimitive(4, Long.parseLong(token.substring(0, token.length() - 1)));
            if (token.matches("[-+]?[\\d.]+[fF]")) return new NBTBase.NBTPrimitive(5, Float.parseFloat(token.substring(0, token.length() - 1)));
            if (token.matches("[-+]?[\\d.]+[dD]?")) return new NBTBase.NBTPrimitive(6, Double.parseDouble(token.replaceAll("[dD]$", "")));
        } catch (NumberFormatException e) {
            throw new NBTException("Bad number " + token + " in " + text);
        }
        return new NBTTagString(token);
    }
}

// Stand-in for the Bukkit/Spigot 1.8.8 server API: our own minimal version, not the real one.
package org.bukkit;

public enum ChatColor
{
	BLUE('9'), GRAY('7'), GREEN('a'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}

	// altColorChar before a colour or format code becomes the section sign
	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		char[] c = text.toCharArray();
		for (int i = 0; i < c.length - 1; i++)
		{
			if (c[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(c[i + 1])) >= 0)
			{
				c[i] = '\u00a7';
				c[i + 1] = Character.toLowerCase(c[i + 1]);
			}
		}
		return new String(c);
	}
}

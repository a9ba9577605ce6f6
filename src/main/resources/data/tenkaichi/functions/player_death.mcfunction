# A fighter's death ends the running match.
scoreboard players set #active tb_active 0
